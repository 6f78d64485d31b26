package hacker.whatsapp.phone.app.com.whatsapphacker.constant;

/**
 * Texts shown by the screens. The folder captions are read by field name (devicefolder + row +
 * column) in PhoneHacked, so they stay public and static.
 */
public class UIConstants {

    public static String appDescriptor = "Type a phone number and watch its phone being hacked: "
            + "the chats load and its folders open. It is a prank: nothing is really hacked.";

    public static String devicefolder11 = "Images";
    public static String devicefolder12 = "Videos";
    public static String devicefolder13 = "Audio";
    public static String devicefolder21 = "Documents";
    public static String devicefolder22 = "Voice Notes";
    public static String devicefolder23 = "Received File";

    private static final String[] hackerScrolling = {
            "Connecting to the server...",
            "Bypassing the security...",
            "Downloading the chats...",
            "Downloading the media files..."
    };

    public static String getHackerLoading() {
        return "Hacking the phone. Please wait...";
    }

    /**
     * Message x of the scrolling log, x from 1 to 4.
     */
    public static String getHackerScrolling(int x) {
        return hackerScrolling[x - 1];
    }
}
