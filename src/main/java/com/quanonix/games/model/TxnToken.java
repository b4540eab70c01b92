package com.quanonix.games.model;

/**
 * The "txnToken" object of JoshInitiateTransactionResponseData2. The deposit flow reads the
 * string form in JoshInitiateTransactionResponseData instead, so no member is read here.
 */
public class TxnToken {
}
