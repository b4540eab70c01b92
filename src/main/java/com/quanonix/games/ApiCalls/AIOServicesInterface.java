package com.quanonix.games.ApiCalls;

public interface AIOServicesInterface {
}
