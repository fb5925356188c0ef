/*
 * Defines the protocol's numeric command codes as public short constants, alongside a set of short
 * string codes, and builds a reverse table from code value to constant name so that logs can show
 * readable command names. The static initializer runs once when the class loads: it walks the
 * public fields by reflection and stores each short value in cmdMap under its field name.
 * getCmdName only reads that table. The string constants live in the same class but never enter
 * the table, and an unknown code comes back as a hex label rather than null.
 */
package com.bellelin.basdk.utilites;

import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Each public static short declared here doubles as its own log label, so adding a constant is
 * enough for getCmdName to resolve it; no separate table needs editing.
 */
public class BACmdCode {

    /**
     * These are 16-bit short literals, so a code above 0x7FFF would need an explicit cast and
     * would then be stored in cmdMap under a negative key.
     */
    public static final short CMD_DTB = 0x0002;
    public static final short CMD_CST = 0x0301;
    public static final short CMD_CLG = 0x0303;
    public static final short CMD_CGUS = 0x0304;
    public static final short CMD_CGR = 0x01F7;


    public static final short CMD_GSR = 0x01C0;
    public static final short CMD_GLN = 0x019F;
    public static final short CMD_GLU = 0x01A0;


    public static final short CMD_SEL = 0x0100;
    public static final short CMD_GMR = 0x0101;

    public static final short CMD_MSG = 0x0259;
    public static final short CMD_SREQ = 0x025F;
    public static final short CMD_SRET = 0x0260;

    public static final short CMD_GROUP_CHAT_CREATE = 0x01C9;
    public static final short CMD_GROUP_CHAT_JOIN = 0x01CA;
    public static final short CMD_GROUP_CHAT_INVITED = 0x01CE;

    public static final short CMD_NTE_MSG = 0x0320;

    /**
     * Field.getShort cannot read a String field, so string codes like this one throw in the static
     * block and never reach cmdMap; getCmdName can never return their names.
     */
    public static final String NTE_GROUP_NNN = "NNN";
    public static final short CMD_OAD = 0x0070;
    public static final String NOTICE_FRIEND_REG = "REG";
    public static final String NOTICE_FRIEND_PIVR = "PIVR";
    public static final String NOTICE_FRIEND_MOV = "MOV";
    public static final String NOTICE_FRIEND_NPBU = "NPBU";

    public static final String NTE_GROUP_ERA = "ERA";
    public static final short CMD_NTE_GROUP = 0x0323;
    public static final short CMD_NTE_POPM = 0x032B;

    public static final short CMD_NTE_USERINFO = 0x0326;
    public static final short CMD_GSC = 0x0075;
    public static final short CMD_PWD = 0x00D1;
    public static final String NTE_GROUP_MUTE = "MUTE";
    public static final short CMD_NTE_OPM = 0x0321;
    public static final short CMD_SOU = 0x0079;
    public static final short CMD_RCM = 0x025A;
    public static final short CMD_GAO = 0x00C8;

    public static final short CMD_NTE_GNUSS = 0x0331;
    public static final short CMD_OLF = 0x0258;
    public static final short CMD_PMSG = 0x0384;
    public static final short CMD_INVITE_FRIEND = 0x01FB;
    public static final short CMD_DEFRIEND = 0x01FD;
    public static final short CMD_NTE_FUN = 0x0334;
    public static final String NOTICE_FRIEND_NIVU = "NIVU";
    public static final String NOTICE_FRIEND_PIVU = "PIVU";
    public static final String NOTICE_FRIEND_NEG = "NEG";
    public static final short CMD_CVU = 0x0073;
    public static final short CMD_CSU = 0x0074;
    public static final short CMD_SCL = 0x0072;
    public static final short CMD_ULS = 0x0302;
    public static final short CMD_SSB = 0x0300;

    /**
     * The file transfer commands take the consecutive values 0x0270 to 0x0276, and these seven
     * lines are written in that numeric order.
     */
    public static final short CMD_FUPLOAD = 0x0270;
    public static final short CMD_FDATA = 0x0271;
    public static final short CMD_FGET = 0x0272;
    public static final short CMD_FSTART = 0x0273;
    public static final short CMD_FOK = 0x0274;
    public static final short CMD_FCANCEL = 0x0275;
    public static final short CMD_FINFO = 0x0276;

    public static final short CMD_OGUA = 0x0103;
    public static final short CMD_OGA = 0x0102;
    public static final short CMD_GMU = 0x00CC;

    public static final short CMD_AUC = 0X0066;
    public static final short CMD_SVUC = 0X0065;

    public static final short CMD_GMSG = 0X01A3;


    public static final String NOTICE_FRIEND_NIVR = "NIVR";


    public static final short CMD_NTE_AV = 0x033E;
    public static final short CMD_OUT = 0x000B;
    /**
     * CMD_NTE_COLLECT and CMD_NTE_AV_MEETING also use 0x0339. cmdMap keeps one name per value, so
     * getCmdName((short) 0x0339) returns just one of the three, and which one depends on the order
     * in which reflection reports the fields.
     */
    public static final short CMD_NTE_DELETE_COLLECT = 0x0339;
    /**
     * This shares 0x0339 with the line above, so log output cannot tell these commands apart while
     * they have the same value.
     */
    public static final short CMD_NTE_COLLECT = 0x0339;
    public static final short CMD_COLLECT = 0x0262;
    public static final short CMD_GET_COLLECT = 0x0263;
    public static final short CMD_DELETE_COLLECT = 0x0264;
    public static final short CMD_SOUN = 0X007A;
    /**
     * This is the third constant with 0x0339; see the note on CMD_NTE_DELETE_COLLECT.
     */
    public static final short CMD_NTE_AV_MEETING = 0x0339;
    public static final short CMD_GMUTE = 0x01CF;
    public static final short CMD_GOM = 0x00C9;
    public static final short CMD_OLS = 0x010B;
    public static final short CMD_SLGA = 0x010A;

    public static final short CMD_AUR = 0x01F5;
    public static final short CMD_RLG = 0x0009;


    public static final short CMD_PNMSG = 0x0385;
    public static final short CMD_NTE_OUT = 0x032A;
    public static final short CMD_GSMN = 0x01C8;
    public static final String NTYTYPE_GROUP_NRO = "NRO";

    public static final short CMD_NTE_AV_BEGIN = 0x0335;
    public static final short CMD_NTE_AV_SREQ = 0x0336;
    public static final short CMD_NTE_AV_SRET = 0x0337;

    public static final short CMD_GSMF = 0x019B;
    public static final short CMD_HLG = 0x0010;

    public static final short CMD_NTE_AV_PLATFORM_RET = 0x0338;
    public static final short CMD_NTE_NUSS = 0x0322;
    public static final String NTE_GROUP_EGM = "EGM";
    public static final short CMD_MRV = 0X025E;
    public static final String NOTICE_FRIEND_AUI = "AUI";


    public static final short CMD_PST = 0x00E0;
    public static final short CMD_NTE_PLATFORM_USERINFO = 0x0327;

    public static final String NTYTYPE_GROUP_NNC = "NNC";

    public static final short CMD_GMF = 0x0193;
    public static final short CMD_GOI = 0x00CA;
    public static final short CMD_NTE_PLATFORM_USERPWD = 0x0328;

    public static final short CMD_SUC = 0x0064;


    public static final short CMD_GOUI = 0x00CB;

    public static final short CMD_NTE_PGOPM = 0x032C;


    public static final String NTE_GROUP_EGF = "EGF";


    public static final short CMD_HOUT = 0x0011;
    public static final String NOTICE_FRIEND_RIG = "RIG";
    public static final short CMD_NTE_WRT = 0x0325;
    public static final short CMD_AV = 0x0081;
    public static final short CMD_NTE_SSCF = 0x032E;
    public static final short CMD_GRM = 0X01A4;
    public static final String NTE_GROUP_EGC = "EGC";
    public static final short CMD_NTE_SCF = 0x032D;
    public static final String NOTICE_FRIEND_REM = "REM";

    public static final short CMD_GROUP_NTY_CHATUSERS = 0x01CB;
    public static final short CMD_AV_MEETING = 0x0261;
    public static final short CMD_GET_MESSAGE_CODE = 0x0020;
    public static final short CMD_GDT = 0x0194;
    public static final short CMD_SUP = 0x00D0;
    public static final String NTE_GROUP_NUA = "NUA";
    public static final short CMD_GUP = 0x00CF;


    public static final short CMD_CCL = 0x0071;


    public static final short CMD_RNG = 0x01F8;
    public static final short CMD_DLG = 0x01F9;
    public static final short CMD_NCT = 0x000A;
    public static final short CMD_CON = 0x00E2;
    public static final short CMD_SSI = 0x0078;
    public static final short CMD_PLATFORM_GSMF = 0x033A;

    public static final String NTE_GROUP_NRA = "NRA";
    public static final String NOTICE_FRIEND_NREM = "NREM";


    public static final String NOTICE_FRIEND_PPBU = "PPBU";

    public static final short CMD_GSM = 0x0199;
    public static final short CMD_ACK = 0x025C;
    public static final short CMD_LGN = 0x0008;
    public static final short CMD_SMM = 0x025D;
    public static final String NTE_GROUP_EGT = "EGT";
    public static final short CMD_SMR = 0x025B;

    public static final short CMD_ALLOW_OR_REFUSE_INVITE = 0x01FC;
    public static final short CMD_DELETE_FRIEND = 0x01FE;
    public static final short CMD_DUC = 0x00E3;
    public static final short CMD_FUN = 0x0280;
    public static final short CMD_GACK = 0x01C1;
    public static final short CMD_GCT = 0x0191;
    public static final short CMD_GET = 0x0192;
    public static final short CMD_GET_APP = 0x0108;
    public static final short CMD_GGI = 0x0195;
    public static final short CMD_GGM = 0x0198;
    public static final short CMD_GGMF = 0x019C;
    public static final short CMD_GGN = 0x019E;
    public static final short CMD_GIU = 0x01A1;
    public static final short CMD_GLT = 0x0190;
    public static final short CMD_GROUP_CHAT_QUIT = 0x01CD;
    public static final short CMD_GROUP_CHAT_USERS = 0x01CC;
    public static final short CMD_GRU = 0x01A2;
    public static final short CMD_GSI = 0x0077;
    public static final short CMD_GSN = 0x019D;
    public static final short CMD_GSSC = 0x0076;
    public static final short CMD_GST = 0x0196;
    public static final short CMD_GUC = 0x00E1;
    public static final short CMD_GUI = 0x00CD;
    public static final short CMD_GUL = 0x01F4;
    public static final short CMD_GUO = 0x0197;
    public static final short CMD_GUPC = 0x0410;
    public static final short CMD_GUT = 0x019A;
    public static final short CMD_INVITE_FRIEND_NOTICE = 0x0333;
    public static final short CMD_LAYOUT = 0x000D;
    public static final short CMD_LBOUT = 0x000C;
    public static final short CMD_M2DOUT = 0x000E;
    public static final short CMD_MVU = 0x01FA;
    public static final short CMD_NTE_EXTS = 0x0332;
    public static final short CMD_NTE_GAO = 0x032F;
    public static final short CMD_NTE_GMSG = 0x0324;
    public static final short CMD_NTE_GOUI = 0x0330;
    public static final short CMD_OLPUSH = 0x0342;
    public static final short CMD_RMU = 0x01F6;
    public static final short CMD_SUI = 0x00CE;
    public static final short CMD_SWRT = 0x0080;
    public static final String NTE_GROUP_EUA = "EUA";

    /**
     * The table is keyed by the short code widened to int, and SparseArray looks keys up by binary
     * search without boxing them. Because this field is private, getFields does not return it, so
     * the static block never tries to read it as a command.
     */
    private static SparseArray<String> cmdMap;

    static {
        cmdMap = new SparseArray<String>();
        // getFields returns only public fields and in no guaranteed order. A private or
        // package-level constant would therefore be missed, and the name kept for a duplicated
        // value is not fixed.
        for (Field f : BACmdCode.class.getFields()) {
            try {
                // getShort(null) reads a static field without an instance. For the String
                // constants it throws IllegalArgumentException, which the catch below absorbs. A
                // later put with the same key replaces the earlier name.
                cmdMap.put(f.getShort(null), f.getName());
            } catch (Exception e) {
                // non-short fields (the String constants) are skipped
            }
        }
    }

    /**
     * For example, getCmdName((short) 0x0008) returns "CMD_LGN", while getCmdName((short) 0x0999)
     * finds nothing and returns "UNKNOWN 0x999".
     */
    public static String getCmdName(short cmd) {
        String result = cmdMap.get(cmd);
        // TextUtils.isEmpty catches both a missing key, where get returns null, and an empty name.
        // Integer.toHexString receives the short sign-extended to int, so a negative code such as
        // (short) 0x8000 prints as "UNKNOWN 0xFFFF8000".
        return TextUtils.isEmpty(result) ? "UNKNOWN 0x"
                + Integer.toHexString(cmd).toUpperCase(Locale.getDefault())
                : result;
    }
}
