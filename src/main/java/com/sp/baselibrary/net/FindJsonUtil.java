/*
 * Recovers a JSON payload from a response body that may have other text mixed in. getJsonString
 * returns the body unchanged when fastjson can parse it whole; otherwise format scans bracket
 * pairs with a stack, getJsonStr keeps the outermost parseable span of each balanced group, and
 * the last such span is returned. Leftover text is posted as an ErrorMessage on the Rx bus.
 */
package com.sp.baselibrary.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.entity.ErrorMessage;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class FindJsonUtil {

    /**
     * 获取正确的json
     *
     * @param strInfo
     * @return
     */
    public static String getJsonString(String strInfo) {
        String jsonStr="";
        if (isJson(strInfo)) {//判断是不是json格式，如果是直接返回数据，不是就进行解析
            return strInfo;
        } else {
            List<String>list = format(strInfo);
            if (list != null && list.size() > 0) {
                // When several segments are found, the last one is taken as the response.
                jsonStr = list.get(list.size() - 1);
            }
        }
        if (!TextUtils.isEmpty(jsonStr)) {
            // replace removes every occurrence of the span, leaving the surrounding text; when no
            // span was found the empty result is returned and nothing is posted.
            String errorMes= strInfo.replace(jsonStr, "");
            if(!TextUtils.isEmpty(errorMes)) {
                RxBusUtils.post(new ErrorMessage(errorMes));
            }
        }
        return jsonStr;
    }

    /**
     * 从混有其它文本的字符串中找出其中的各段json
     */
    public static List<String> format(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return new ArrayList<String>();
        }

        Stack<JsonStack> stack = new Stack<JsonStack>();
        List<Integer> listIndex = new LinkedList<Integer>();
        JsonStack jsonStack = null;
        List<String> jsonList=new ArrayList<>();
        for (int i = 0; i < jsonData.length(); i++) {
            if (jsonData.charAt(i) == '{' || jsonData.charAt(i) == '[') {
                jsonStack = new JsonStack(i, jsonData.charAt(i));
                stack.push(jsonStack);
            } else if (jsonData.charAt(i) == '}' || jsonData.charAt(i) == ']') {
                if (!stack.empty()) {
                    JsonStack beforeObj = stack.peek();
                    // A closer of the wrong kind leaves the stack as it is but still records a
                    // pair with the current top, which getJsonStr later fails to parse and skips.
                    if (jsonData.charAt(i) == '}' && beforeObj.getStr() == '{') {
                        beforeObj = stack.pop();
                    } else if (jsonData.charAt(i) == ']' && beforeObj.getStr() == '[') {
                        beforeObj = stack.pop();
                    }
                    listIndex.add(beforeObj.getIndex());
                    listIndex.add(i); //将与其匹配的为将下标存在集合中
                }

                // Trace for err{"a":[1]}: ] at 10 pops [ at 8 and records (8,10), then } at 11
                // pops { at 3 and records (3,11); the stack is empty, so getJsonStr tries (3,11)
                // first and keeps {"a":[1]}.
                if (stack.empty()) {
                    //json 解析 优先取最外层的，如果解析出现error，再往里层找；
                   String json = getJsonStr(listIndex, jsonData);
                   if(json!=null&&!json.isEmpty()){
                       jsonList.add(json);
                    }
                    listIndex.clear();
                }
            }
        }
        // Openers never closed leave pairs behind; the balanced spans inside them are tried once
        // the scan ends.
        if (listIndex.size() > 0) {
            String json = getJsonStr(listIndex, jsonData);
            if(json!=null&&!json.isEmpty()){
                jsonList.add(json);
            }
        }
        return jsonList;
    }

    /**
     * 解析 获取
     * @param listIndex
     * @param jsonStr
     * @return
     */
    private static String getJsonStr(List<Integer> listIndex,String jsonStr){
        int end;
        // Pairs are stored as opener then closer in closing order, so walking from the end tries
        // the outermost, last-closed span first and moves inward; null means no recorded span
        // parses.
        for (int i = listIndex.size() - 1; i >= 0; i = i - 2) {
            end = i - 1;
            try {
                String jsonTemp = jsonStr.substring(listIndex.get(end), listIndex.get(i) + 1);
                JSON.parse(jsonTemp);//如果解析成功就直接返回jsonStr，解析失败 继续往下解析
                return jsonStr.substring(listIndex.get(end), listIndex.get(i) + 1);
            } catch (Exception e) {
                // 解析失败，继续尝试下一对下标
            }
        }
        return null;
    }


    /**
     * Stack entry pairing an opening bracket with its position in the scanned text.
     */
    static class JsonStack {
        private Integer index;
        private char str;

        public JsonStack(Integer index, char str) {
            this.index = index;
            this.str = str;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public Character getStr() {
            return str;
        }

        public void setStr(Character str) {
            this.str = str;
        }
    }

    /**
     * True when fastjson accepts the text as an object or as an array; null or empty text is false
     * without parsing.
     */
    public static boolean isJson(String strJson) {

        if (TextUtils.isEmpty(strJson)) {
            return false;
        }

        boolean canTransfrom2obj = false;
        boolean canTransfrom2Array = false;

        //判断json是对象还是json数组
        try {
            JSONObject.parseObject(strJson);
            canTransfrom2obj = true;
        } catch (Exception ex) {
            canTransfrom2obj = false;
        }

        try {
            JSONObject.parseArray(strJson);
            canTransfrom2Array = true;
        } catch (Exception ex) {
            canTransfrom2Array = false;
        }

        return (canTransfrom2obj || canTransfrom2Array);
    }
}
