/*
 * Static helpers for strings and files: a reversible escape of space, newline and percent, XML
 * entity escaping and unescaping, unzipping an archive into a directory, reading a file as UTF-8
 * text, and copying an Android raw resource to a file. The methods share no state and can be
 * called in any order. Each string decoder reverses its matching encoder. Null input to the string
 * methods yields an empty string. Of the file helpers, UnZipFolder throws on failure, while the
 * other two print the error and carry on.
 */
package com.bellelin.basdk.utilites;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 字符串处理实用函数类
 */
public class BAStringUtil {

	public static final String TAG = "BAStringUtil";

	/**
	 * 通过指定分隔符的首次出现位置分割一个字符串
	 * 
	 * @param str
	 *            传入字符串
	 * @param spliStr
	 *            分割字符串
	 * @return 分割后的字符串数组
	 */
	public static String[] splitByFirstChar(String str, String spliStr) {
		// Returns two parts split around the first occurrence. It returns null when the separator
		// is missing (-1) or sits at index 0, so an empty leading part is never produced.
		int sepos = str.indexOf(spliStr);
		String[] sections;
		if (sepos > 0) {
			sections = new String[2];
			sections[0] = str.substring(0, sepos);
			sections[1] = str.substring(sepos + 1);
		} else
			sections = null;
		return sections;
	}

	/**
	 * 将" ","\n","%"转换成"%20","%0A","%%"
	 * 
	 * @param str
	 *            传入字符
	 * @return 替换后的字符串
	 */
	public static String EnCodeString(String str) {
		if (str == null) {
			return "";
		} else {
			// Percent is doubled first. Done after the other replacements, it would also double
			// the percent signs they add, so a space would end up as "%%20".
			str = str.replace("%", "%%");
			str = str.replace(" ", "%20");
			str = str.replace("\n", "%0A");

			return str;
		}
	}

	/**
	 * 将"%20","%0A","%%"转换成" ","\n","%"
	 * 
	 * @param str
	 *            传入字符
	 * @return 替换后的字符串
	 */
	public static String DeCodeString(String str) {
		if (str == null) {
			return "";
		} else {
			int pos = str.indexOf("%");
			if (pos != -1) {
				char high, low;
				char temp;
				// Scans left to right while rewriting str. "%%" collapses to one '%' and the loop
				// then steps past it, so the kept '%' is not read as the start of an escape. Any
				// other '%' takes the next two characters as a hex pair and replaces all three
				// with one char.
				for (int i = 0; i < str.length(); i++) {
					if (str.charAt(i) == '%') {
						if (str.charAt(i + 1) == '%') {
							str = str.substring(0, i) + str.substring(i + 1);
						} else {
							high = str.charAt(i + 1);
							low = str.charAt(i + 2);
							// Characters from 'A' upward are treated as hex letters, and & 0xdf
							// clears the lowercase bit, so 'a' (97) and 'A' (65) both give 10. For
							// example, in "%0A" high '0' gives 0 and low 'A' gives 10, so temp =
							// 0*16+10 = 10, a newline.
							if (high >= 65)
								high = (char) ((high & 0xdf) - 65 + 10);
							else
								high = (char) (high - '0');

							if (low >= 65)
								low = (char) ((low & 0xdf) - 65 + 10);
							else
								low = (char) (low - '0');

							temp = (char) (high * 16 + low);

							str = str.substring(0, i) + temp + str.substring(i + 3);
						}
					}
				}
			}
			return str;
		}
	}

	/**
	 * 将本字符串中的"<",">","&","'","\"","@","¥"转化成Xml中的语义字符串
	 * 
	 * @param str
	 *            传入字符串
	 * @return 转换后的字符串
	 */
	public static String EncodeXmlString(String str) {
		if (str == null) {
			return "";
		} else {
			// The ampersand must be escaped first; otherwise the '&' in the entities added below
			// would be escaped again, turning "<" into "&amp;lt;".
			str = str.replace("&", "&amp;");
			str = str.replace("<", "&lt;");
			str = str.replace(">", "&gt;");
			str = str.replace("'", "&apos;");
			str = str.replace("\"", "&quot;");
			str = str.replace("@", "&#64;");
			str = str.replace("¥", "&#165;");
			return str;
		}
	}

	/**
	 * 将Xml中的语义字符转化成动议字符串
	 * 
	 * @param str
	 *            传入字符串
	 * @return 转换后的字符串
	 */
	public static String DecodeXmlString(String str) {
		if (str == null) {
			return "";
		} else {
			str = str.replace("&lt;", "<");
			str = str.replace("&gt;", ">");
			str = str.replace("&apos;", "'");
			str = str.replace("&quot;", "\"");
			str = str.replace("&#64;", "@");
			str = str.replace("&#165;", "¥");
			// "&amp;" 必须最后还原，避免二次解码
			str = str.replace("&amp;", "&");
			return str;
		}
	}

	/**
	 * 将本字符串中的"&","'","\"","@","¥"转化成Xml中的语义字符串
	 * 
	 * @param str
	 *            传入字符串
	 * @return 转换后的字符串
	 */
	public static String EncodeXmlString2(String str) {
		if (str == null) {
			return "";
		} else {
			// Uses the same order as EncodeXmlString, but '<' and '>' pass through unchanged.
			str = str.replace("&", "&amp;");
			str = str.replace("'", "&apos;");
			str = str.replace("\"", "&quot;");
			str = str.replace("@", "&#64;");
			str = str.replace("¥", "&#165;");
			return str;
		}
	}

	/**
	 * 解压缩
	 * 
	 * @param inFile
	 *            需要解压缩的文件
	 * @param outPath
	 *            解压后文件放置的目录
	 */
	public static String UnZipFolder(String inFile, String outPath) throws Exception {
		// 执行解压缩操作

		File zipFile = new File(inFile);
		if (!zipFile.exists()) {
			throw new IOException("file not exists");
		}

		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
		try {

		Log.d(TAG, "start unZip: " + inFile);
		// The trailing separator makes the prefix test below match whole directory names. With
		// outPath "/a/out", a target in a sibling "/a/outx" fails because "/a/outx/" does not
		// start with "/a/out/".
		String outCanonical = new File(outPath).getCanonicalPath() + File.separator;
		ZipEntry entry = null;
		while ((entry = in.getNextEntry()) != null) {
			String path = entry.getName();
			Log.d(TAG, "zipPath: " + path);

			// 防止条目路径跳出目标目录
			File target = new File(outPath + File.separator + path);
			// Canonical paths resolve ".." and symlinks, so an entry named like "../x" falls
			// outside outCanonical and aborts the whole extraction with an IOException. Entries
			// already written stay on disk.
			if (!(target.getCanonicalPath() + File.separator).startsWith(outCanonical)) {
				in.close();
				throw new IOException("illegal zip entry: " + path);
			}

			if (entry.isDirectory()) {
				File dir = new File(outPath + File.separator + path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
			} else {

				File file = new File(outPath + File.separator + path);
				File pf = file.getParentFile();
				if (!pf.exists()) {
					pf.mkdirs();
				}
				file.createNewFile();
				FileOutputStream out = new FileOutputStream(file);
				try {
				int readedBytes;
				byte[] buf = new byte[1024];
				// read on a ZipInputStream returns -1 at the end of the current entry, not the
				// whole archive, so this loop copies exactly one file's bytes.
				while ((readedBytes = in.read(buf)) != -1) {
					out.write(buf, 0, readedBytes);
					out.flush();
				}
				} finally {
				out.close();
				}
			}
		}
		Log.d(TAG, "end unZip");
		} finally {
		// 关闭流
		in.close();
		}
		// Returns outPath as given, not its canonical form.
		return outPath;
	}

	/**
	 * 输入文件
	 * 
	 * @param file
	 *            输入文件
	 * @return 文件内容
	 */
	public static String readFileToString(File file) {
		// Delegates with the absolute path; a null file throws a NullPointerException here.
		return readFileToString(file.getAbsolutePath());
	}


	/**
	 * 读取文件内容
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 文件内容
	 */
	public static String readFileToString(String filePath) {
		StringBuffer buffer = new StringBuffer();

		InputStream input = null;
		try {
			input = new FileInputStream(filePath);
			// Decodes as UTF-8 regardless of the platform default charset.
			InputStreamReader reader = new InputStreamReader(input, "utf-8");
			char[] chars = new char[2048];
			int len = 0;
			while ((len = reader.read(chars)) != -1) {
				buffer.append(chars, 0, len);
			}
			input.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		// On a missing or unreadable file the error is only printed, and the text read so far is
		// returned instead of an exception; this may be empty.
		return buffer.toString();
	}

	/**
	 * 拷贝资源文件到指定路径
	 * 
	 * @param resId
	 *            资源ID
	 * @param fileName
	 *            文件路径
	 */
	public static void copyRawToFile(Context context, int resId, String fileName) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			File f = new File(fileName);
			if (!f.getParentFile().exists()) {
				f.getParentFile().mkdirs();
			}
			if (!f.exists()) {
				f.createNewFile();
			}
			is = context.getResources().openRawResource(resId);
			// FileOutputStream truncates an existing file, so any earlier content is replaced, not
			// appended to.
			fos = new FileOutputStream(fileName);
			byte[] buf = new byte[8192];
			int len = 0;
			while ((len = is.read(buf)) > 0) {
				fos.write(buf, 0, len);
			}
		} catch (Exception e) {
			// Any failure, including an unknown resource id, is only printed. The caller gets no
			// signal, and the target file may be left empty or partial.
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
