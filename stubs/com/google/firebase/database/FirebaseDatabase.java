// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
// served here and has no server to reach. The data tree is read from the JSON file that the system
// property "firebase.database.file" names; no file means an empty tree.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
