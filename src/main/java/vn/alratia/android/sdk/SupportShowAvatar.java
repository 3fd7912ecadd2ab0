package vn.alratia.android.sdk;

public class SupportShowAvatar {

    /**
     * Extract User information: Username or Phone number of User to short name
     * Example: Ha Linh -> HL; Ha Thi Linh -> HTL
     *
     * @param userName Username or Phone number of User
     */
    public String getNameShort(String userName) {
        // Throws NullPointerException on null input; runs of spaces are collapsed so the space
        // count below counts words.
        String name = userName;
        name = name.trim();
        while (name.indexOf("  ") != -1) {
            name = name.replaceAll("  ", " ");
        }
        // Names of zero or one character come back unchanged.
        if (name.length() > 1) {
            char c[] = name.toCharArray();
            int dem = 0;
            for (char aC : c) {
                if (aC == ' ')
                    dem++;
            }
            // Three or more words take the first letters of the first, second and last word, e.g.
            // "Ha Thi Van Linh" -> "HTL".
            if (dem > 1) {
                int index2 = name.lastIndexOf(" ");
                name = name.substring(0, 1) + name.substring(name.indexOf(" ") + 1, name.indexOf(" ") + 2) + name.substring(index2 + 1, index2 + 2);
            } else if (dem > 0) {
                int index = name.lastIndexOf(" ");
                name = name.substring(0, 1) + name.substring(index + 1, index + 2);
            } else {
                // A single word keeps its first two characters, e.g. "Linh" -> "Li".
                name = name.substring(0, 2);
            }
        }
        return name;
    }

    /**
     * Check User input is a phone number or not
     * Check arguments are correct format or not
     *
     * @param phoneNumber String phone number input
     * @return true or false or phone number format is 09|08xxxxxxxx or 01xxxxxxxxx
     */
    public boolean checkPhoneNumber(String phoneNumber) {
        String number = formatPhoneNumber(phoneNumber);
        // Checks the digits only, after country-prefix rewriting, e.g. "+84 912 345 678" ->
        // "0912345678" is valid.
        return (number.startsWith("08") || number.startsWith("09")) && number.length() == 10 || (number.startsWith("01") && number.length() == 11);
    }

    public boolean isNumber(String phoneNumber) {
        return phoneNumber.matches("[0-9]+");
    }

    /**
     * Keeps only ASCII digits, so a "+" is already gone and the "+84" branch can never match.
     */
    String formatPhoneNumber(String phoneNumber) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = phoneNumber.toCharArray();
        for (char c : chars) {
            if (c >= '0' && c <= '9') {
                stringBuilder.append(c);
            }
        }
        // Prefixes are rewritten only when over 10 digits, e.g. "84912345678" -> "0912345678";
        // "0084..." is tested after "84" fails.
        if (stringBuilder.length() > 10) {
            if (stringBuilder.substring(0, 2).equals("84")) {
                stringBuilder.replace(0, 2, "0");
            } else if (stringBuilder.substring(0, 4).equals("0084")) {
                stringBuilder.replace(0, 4, "0");
            } else if (stringBuilder.substring(0, 3).equals("+84")) {
                stringBuilder.replace(0, 3, "0");
            }
        }
        phoneNumber = stringBuilder.toString();
        return phoneNumber;
    }
}
