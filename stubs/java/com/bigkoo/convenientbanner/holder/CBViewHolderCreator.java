package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator (library not served): makes one Holder per page.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
