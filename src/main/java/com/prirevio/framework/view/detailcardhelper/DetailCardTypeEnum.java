/*
 * Int constants for the four detail card kinds: text, image, star and file.
 */
package com.prirevio.framework.view.detailcardhelper;

public class DetailCardTypeEnum {
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int STAR = 2;
    public static final int FILE = 3;
}
