package com.dorvedor.onlinecasino.models;

/**
 * The signed-in member as the app keeps it: the member id, the login name and password (sent as
 * Basic auth by some requests), the API token (sent as Bearer), and the profile fields.
 */
public class CurrentUser {
    /**
     * Final fields and their getters return the same values, and the object never changes after
     * construction.
     */
    public final String memberid;
    public final String username;
    public final String password;
    public final String email;
    public final String phone;
    public final String token;
    public final String firstName;
    public final String lastName;

    /**
     * Eight String parameters in a fixed order, so swapping token and phone, for example, still
     * compiles.
     */
    public CurrentUser(String memberid, String username, String password, String email, String phone, String token, String firstName, String lastName) {
        this.memberid = memberid;
        this.username = username;
        this.password = password;
        this.email = email;
        this.phone = phone;
        this.token = token;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getMemberid() { return memberid; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getToken() { return token; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
}
