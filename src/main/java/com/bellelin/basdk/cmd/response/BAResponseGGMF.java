/*
 * On success splits the Data prop into BAShield entries. An absent or empty Data gives an empty
 * list; a failed reply leaves it null.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.data.BAShield;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 群组  获取免打扰列表
 */
public class BAResponseGGMF extends ABSResponse {
    private static final String data = "Data";
    private ArrayList<BAShield> shieldList;

    public BAResponseGGMF(BAResponse resp) {
        super(resp);
    }

    @Override
    protected void transResponse(BAResponse resp) {

        if (!isCorrect()) return;
        shieldList = new ArrayList<BAShield>();
        String dataTemp = resp.getProp(data);
        if (dataTemp == null || dataTemp.isEmpty()) return;
        List<String> list = new ArrayList<String>();
        // Entries are separated by '|', and each holds a group ID and a flag separated by ';'. For
        // example, "g1;1|g2;0" gives two entries with flags 1 and 0.
        list.addAll(Arrays.asList(dataTemp.split("\\|")));
        for (String item : list) {
            BAShield t = new BAShield();
            String[] ts = item.split(";");
            t.setGroupId(ts[0]);
            // Each entry needs both fields and a numeric second one, or the loop throws out of the
            // constructor.
            t.setIsSheild(Integer.valueOf(ts[1]));
            shieldList.add(t);
        }
    }


    public ArrayList<BAShield> getShieldList() {
        return shieldList;
    }

}
