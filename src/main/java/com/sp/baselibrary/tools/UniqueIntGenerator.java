/*
 * Hands out random ints from 0 to 99,999,999 that do not repeat within the shared generator, by
 * remembering every value already returned.
 */
package com.sp.baselibrary.tools;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class UniqueIntGenerator {
    private final Random random;
    private final Set<Integer> usedNumbers;
    private final int maxValue;

    static UniqueIntGenerator uniqueIntGenerator;

    /**
     * 生成 0 到 maxValue-1 之间的数
     */
    private UniqueIntGenerator(int maxValue) {
        this.random = new Random();
        this.usedNumbers = new HashSet<>();
        this.maxValue = maxValue;
    }

    public static UniqueIntGenerator getInstance(){
        if(uniqueIntGenerator==null){
            uniqueIntGenerator=new UniqueIntGenerator(100_000_000);
        }
        return uniqueIntGenerator;
    }

    public int getUniqueInt() {
        int num;
        // Redraws on a collision. The set grows by one per call, so repeat draws become likelier
        // as it fills.
        do {
            num = random.nextInt(maxValue);
        } while (usedNumbers.contains(num));
        usedNumbers.add(num);
        return num;
    }
}
