/*
 * Twenty public static int fields, none of them final, so any code may reassign them; the values
 * rise strictly from the first field to the last.
 */
package app.settings6;

public abstract class SettingsStringResources {

    public static int resourceId1 = 2131951795;
    public static int resourceId2 = 2131951796;
    public static int resourceId3 = 2131951797;
    /**
     * From here the values jump by a large gap and then continue in short consecutive runs, such
     * as resourceId7 through resourceId11.
     */
    public static int resourceId4 = 2131952325;
    public static int resourceId5 = 2131952413;
    public static int resourceId6 = 2131952415;
    public static int resourceId7 = 2131952423;
    public static int resourceId8 = 2131952424;
    public static int resourceId9 = 2131952425;
    public static int resourceId10 = 2131952426;
    public static int resourceId11 = 2131952427;
    public static int resourceId12 = 2131952432;
    public static int resourceId13 = 2131952433;
    public static int resourceId14 = 2131952436;
    public static int resourceId15 = 2131952438;
    public static int resourceId16 = 2131952451;
    public static int resourceId17 = 2131952460;
    public static int resourceId18 = 2131952461;
    public static int resourceId19 = 2131952465;
    public static int resourceId20 = 2131952466;
}
