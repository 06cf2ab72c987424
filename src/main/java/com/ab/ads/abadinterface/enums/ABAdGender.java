/*
 * Gives each gender a fixed integer code: male is 1 and female 2.
 */
package com.ab.ads.abadinterface.enums;

public enum ABAdGender {
    ABAdGenderMale(1),
    ABAdGenderFemale(2);

    private final int gender;

    ABAdGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }
}
