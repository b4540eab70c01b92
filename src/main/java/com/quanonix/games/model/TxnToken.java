package com.quanonix.games.model;

public class TxnToken {
}
