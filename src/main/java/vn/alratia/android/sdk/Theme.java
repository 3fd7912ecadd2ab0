/*
 * Supplies ready-made ThemeSpec values: a shared default, a preset chosen by name, or one built
 * from a single primary color.
 */
package vn.alratia.android.sdk;

public class Theme {

    public static final ThemeSpec THEME_MOCA = new ThemeSpec(
            "#1e84ff", "center", "", "#04bd5d"
    );

    /**
     * Matches TCH case-insensitively; anything else, null included, returns the shared THEME_MOCA
     * instance.
     */
    public static ThemeSpec byName(String themeName){
        if("TCH".equalsIgnoreCase(themeName)){
            return new ThemeSpec(
                    "#e98025", null, null
            );
        }
        return THEME_MOCA;
    }

    public static ThemeSpec byPrimaryColor(String primaryColor){
        return new ThemeSpec(
                primaryColor, null, null
        );
    }
}
