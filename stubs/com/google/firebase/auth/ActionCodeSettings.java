// Stand-in for Firebase Auth ActionCodeSettings (not served): where an email action link leads,
// used as a type.
package com.google.firebase.auth;

public class ActionCodeSettings {
}
