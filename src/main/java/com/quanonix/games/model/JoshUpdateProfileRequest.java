/*
 * Immutable request body of eleven profile strings, each set once by the constructor.
 * Reflection-based JSON serializers such as Gson use the public field names, underscores included,
 * as keys, so renaming a field changes the request.
 */
package com.quanonix.games.model;

/**
 * A null field is left out of the JSON, so the server keeps its stored value for it.
 */
public class JoshUpdateProfileRequest {
    public final String first_name;
    public final String last_name;
    public final String username;
    public final String email;
    public final String country;
    public final String address;
    public final String nationality;
    public final String dob;
    public final String gender;
    public final String pincode;
    public final String state;

    /**
     * Argument order matches the field order. Every parameter is a String, so swapping two of
     * them, e.g. pincode and state, still compiles.
     */
    public JoshUpdateProfileRequest(String first_name, String last_name, String username, String email, String country, String address, String nationality, String dob, String gender, String pincode, String state) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.username = username;
        this.email = email;
        this.country = country;
        this.address = address;
        this.nationality = nationality;
        this.dob = dob;
        this.gender = gender;
        this.pincode = pincode;
        this.state = state;
    }
}
