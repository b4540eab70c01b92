package com.quanonix.games.model;

public class GamePagesCategoriesList {
}
