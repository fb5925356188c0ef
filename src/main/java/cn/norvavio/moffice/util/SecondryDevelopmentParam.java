package cn.norvavio.moffice.util;

/**
 * The package check the office program sends its client before opening a file or running a
 * command (OfficeAgent). Its values belong to a partner's build and are not in these sources.
 */
public class SecondryDevelopmentParam {
    public static String thirdPackage;
    public static String checkPackage;
}
