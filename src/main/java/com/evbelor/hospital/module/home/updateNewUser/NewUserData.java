package com.evbelor.hospital.module.home.updateNewUser;

/** One row of the new-user welcome dialog: a name and its image. */
public class NewUserData {
    private final String name;
    private final int imageId;

    public NewUserData(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
