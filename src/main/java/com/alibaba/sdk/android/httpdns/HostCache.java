/*
 * Holds resolved host records and a set of disabled host names in memory. Records arrive through
 * putRecord or through loadAsync, which reads unexpired entries for the current cache key from
 * HostStore. While the store is enabled, each record is written through to it. Any record with two
 * or more IPs whose host is listed in ProbeConfig starts an IP probe, and the probe result
 * replaces the record with the sorted IPs.
 */
package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.persistence.HostEntity;
import com.alibaba.sdk.android.httpdns.persistence.HostStore;
import com.alibaba.sdk.android.httpdns.persistence.TimeUtil;
import com.alibaba.sdk.android.httpdns.probe.IPProbeItem;
import com.alibaba.sdk.android.httpdns.probe.IPProbeService;
import com.alibaba.sdk.android.httpdns.probe.ProbeListener;
import com.alibaba.sdk.android.httpdns.probe.ProbeFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;

class HostCache {

    /**
     * Initialized before the fields below, so its constructor fills hostRecords and disabledHosts
     * before the probe listener or any caller can reach them.
     */
    private static HostCache instance = new HostCache();

    private static ConcurrentMap<String, HostRecord> hostRecords;
    private static ConcurrentSkipListSet<String> disabledHosts;
    private static IPProbeService probeService = ProbeFactory.create(
            new ProbeListener() {
                @Override
                public void onProbeFinished(String host, String[] sortedIPs) {
                    // Results for hosts no longer in the map are dropped, so a probe never
                    // re-creates a record that clear removed.
                    if (host == null || sortedIPs == null || sortedIPs.length == 0) {
                        return;
                    }
                    HostRecord old = hostRecords.get(host);
                    if (old != null) {
                        // The new record keeps the old TTL and query time; only the IP order
                        // changes.
                        HostRecord newRecord = new HostRecord(host, sortedIPs, old.getTtl(),
                                old.getQueryTime());
                        hostRecords.put(host, newRecord);

                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < newRecord.getIps().length; j++) {
                            sb.append(newRecord.getIps()[j] + ",");
                        }
                        Logger.log("optimized host:" + host
                                + ", ip:" + sb.toString());
                        // Persists the reordered record the same way putRecord does: an entity
                        // without IPs deletes the stored copy instead of saving it.
                        if (HostStore.isEnabled()) {
                            HostEntity hostEntity = newRecord.toEntity();
                            if (hostEntity.ips != null && hostEntity.ips.size() > 0) {
                                HostStore.save(hostEntity);
                            } else {
                                HostStore.delete(hostEntity);
                            }
                        }
                    }
                }
            }
    );

    private HostCache() {
        this.hostRecords = new ConcurrentHashMap<String, HostRecord>();
        this.disabledHosts = new ConcurrentSkipListSet<String>();
    }

    static HostCache getInstance() {
        return instance;
    }

    private IPProbeItem findProbeItem(String host) {
        List<IPProbeItem> probeItems = ProbeConfig.probeItems;
        if (probeItems != null) {
            for (int i = 0; i < probeItems.size(); i++) {
                if (host.equals(probeItems.get(i).getHostName())) {
                    return probeItems.get(i);
                }
            }
        }
        return null;
    }

    private boolean isExpired(HostEntity hostEntity) {
        // Seven days in seconds (604,800); an entry stamped 1,000,000 counts as expired once the
        // current time in seconds reaches 1,604,801.
        final long threshold = 7 * 24 * 60 * 60L; // 7 Days

        long hostTimeStamp = TimeUtil.parseTime(hostEntity.timestamp);
        return System.currentTimeMillis() / 1000 - hostTimeStamp > threshold;
    }

    private boolean startProbe(final String host, final HostRecord hostRecord) {
        // With fewer than two IPs there is nothing to reorder; false also covers a missing service
        // or a host absent from ProbeConfig.
        if (hostRecord == null || hostRecord.getIps() == null || hostRecord.getIps().length <= 1) {
            return false;
        }

        if (probeService == null) {
            return false;
        }

        IPProbeItem probeItem = findProbeItem(host);

        if (probeItem == null) {
            return false;
        }

        // A probe already running for this host is stopped before a new one starts with the
        // current IPs.
        if (probeService.getProbeStatus(host) == IPProbeService.ProbeStatus.PROBING) {
            probeService.stopIPProbeTask(host);
        }

        Logger.log("START PROBE");
        probeService.launchIPProbeTask(host, probeItem.getPort(), hostRecord.getIps());
        return true;
    }

    private void loadCachedRecords() {
        List<HostEntity> cachedHosts = HostStore.getAll();

        String currentKey = HostStore.getCurrentCacheKey();

        for (HostEntity hostEntity : cachedHosts) {
            // Expired entries are deleted from the store, while entries saved under another cache
            // key stay stored but are not loaded.
            if (isExpired(hostEntity)) {
                HostStore.delete(hostEntity);
                continue;
            }

            if (currentKey.equals(hostEntity.cacheKey)) {
                // The record is built with the load time rather than the saved time.
                hostEntity.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                HostRecord hostRecord = new HostRecord(hostEntity);
                hostRecords.put(hostEntity.host, hostRecord);
                startProbe(hostEntity.host, hostRecord);
            }
        }
    }

    int size() {
        return hostRecords.size();
    }

    HostRecord getRecord(String hostName) {
        return hostRecords.get(hostName);
    }

    ArrayList<String> getHostNames() {
        // Returns a copy of the keys, so later map changes leave the returned list unchanged.
        return new ArrayList<String>(hostRecords.keySet());
    }

    void loadAsync() {
        if (!HostStore.isEnabled()) {
            return;
        }

        // Store reads run on DnsExecutor, off the caller's thread, and a loaded record overwrites
        // any in-memory record for the same host.
        DnsExecutor.get().submit(new Runnable() {
            @Override
            public void run() {
                loadCachedRecords();
            }
        });
    }

    void addDisabled(String host) {
        disabledHosts.add(host);
    }

    void putRecord(String host, HostRecord hostRecord) {
        hostRecords.put(host, hostRecord);
        if (HostStore.isEnabled()) {
            HostEntity hostEntity = hostRecord.toEntity();
            if (hostEntity.ips != null && hostEntity.ips.size() > 0) {
                HostStore.save(hostEntity);
            } else {
                HostStore.delete(hostEntity);
            }
        }
        startProbe(host, hostRecord);
    }

    boolean isDisabled(String host) {
        return disabledHosts.contains(host);
    }

    void removeDisabled(String host) {
        disabledHosts.remove(host);
    }

    void clear() {
        // Empties only the in-memory collections; entries in HostStore stay.
        hostRecords.clear();
        disabledHosts.clear();
    }
}
