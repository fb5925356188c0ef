/*
 * Builds a three-letter code from six candidate letters by picking distinct random indices;
 * pickRandom does the picking and randomLetterCode joins the result, falling back to "RGB" when
 * picking fails.
 */
package com.baidu.idl.face.platform.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomSelector {

    /**
     * 随机生成三位字母序列
     *
     * @return 随机字母序列，失败时为 RGB
     */
    public static String randomLetterCode() {
        String defaultCode = "RGB";
        try {
            StringBuilder buffer = new StringBuilder();
            List<String> list = new ArrayList<>(6);
            list.add("R");
            list.add("G");
            list.add("B");
            list.add("Y");
            list.add("F");
            list.add("A");
            List<String> randomList = pickRandom(list, 3);
            if (randomList == null) {
                return defaultCode;
            }
            // Three distinct letters from six give 120 ordered codes, such as "GAR".
            buffer.append(randomList.get(0));
            buffer.append(randomList.get(1));
            buffer.append(randomList.get(2));
            return buffer.toString();
        } catch (Exception e) {
            return defaultCode;
        }
    }

    /**
     * 从集合中随机选择
     *
     * @param list 待选择元素集合
     * @param n    选择元素个数
     * @return 选择结果集合
     */
    public static List<String> pickRandom(List<String> list, int n) {
        try {
            Random random = new Random();
            List<Integer> holdList = new ArrayList<Integer>();
            List<String> holdListObject = new ArrayList<String>();
            for (int i = 0; i < n; i++) {
                // An empty list makes nextInt throw, and the catch turns that into null.
                int randomIndex = random.nextInt(list.size());
                if (!holdList.contains(randomIndex)) {
                    holdList.add(randomIndex);
                    holdListObject.add(list.get(randomIndex));
                } else {
                    // A repeated index is discarded and the same slot is tried again, so the
                    // result holds n distinct elements in random order.
                    i--;
                }
            }
            return holdListObject;
        } catch (Exception e) {
            return null;
        }
    }

}
