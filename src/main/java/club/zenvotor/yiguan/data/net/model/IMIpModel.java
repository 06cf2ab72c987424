/*
 * Walks a list of host:port strings so that a connection can move on to the next entry when one
 * fails. index points at the current entry. getCurrentIp and getCurrentPort parse that entry when
 * first asked and cache the result, skipping null, empty or malformed entries. nextIndex clears
 * the cache, advances the index and reports whether an entry is left to try.
 */
package club.zenvotor.yiguan.data.net.model;

import android.text.TextUtils;

import club.zenvotor.yiguan.library.util.CollectionUtil;
import club.zenvotor.yiguan.library.util.LogUtil;

import java.util.List;

public class IMIpModel {
    /**
     * ipAndPorts : ["127.0.0.1:11001","127.0.0.1:11002","127.0.0.1:11003"]
     * 一组 ip 列表信息，有端口信息
     * 可以用来做重试解析
     */

    private List<String> ipAndPorts;
    /**
     * Starts at 0. The getters reset a negative value to 0, and isValid turns false once index
     * passes the last entry.
     */
    private int index;
    private String currentIp;
    private int currentPort;

    public IMIpModel(List<String> ipAndPorts) {
        this.ipAndPorts = ipAndPorts;
    }

    public IMIpModel() {
    }

    public List<String> getIpAndPorts() {
        return ipAndPorts;
    }

    public void setIpAndPorts(List<String> ipAndPorts) {
        this.ipAndPorts = ipAndPorts;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * For a list of three entries, calls starting at index 0 return true, then true, then false
     * once index reaches 3.
     */
    public boolean nextIndex() {
        index++;
        // 当前 ip 失效了，清除缓存
        currentIp = null;
        currentPort = 0;
        LogUtil.warn("当前 ip 失效，尝试用下一个， isValid: " + isValid());
        // 判断是否可用，如果下一个 index 会超出数组范围，不可用
        return isValid();
    }

    /**
     * 获取当前可用的 ip 信息
     *
     * @return 当前可用 ip
     */
    public String getCurrentIp() {
        // The cached ip is reused until nextIndex clears it.
        if (!TextUtils.isEmpty(currentIp)) return currentIp;
        if (index < 0) {
            index = 0;
        }

        parseIpAndPort();
        return currentIp;
    }

    public int getCurrentPort() {
        // If the port failed to parse it stays 0, so every call here parses the entry again.
        if (currentPort > 0) return currentPort;
        if (index < 0) {
            index = 0;
        }

        parseIpAndPort();
        return currentPort;
    }

    private void parseIpAndPort() {
        if (!isValid()) return;

        for (; index < ipAndPorts.size(); index++) {
            // 有效判断
            if (ipAndPorts.get(index) == null) {
                continue;
            }
            String[] splits = ipAndPorts.get(index).split(":");
            if (splits.length == 2) {
                if (TextUtils.isEmpty(splits[0]) || TextUtils.isEmpty(splits[1])) {
                    continue;
                }
                currentIp = splits[0];
                try {
                    // A non-numeric port keeps the parsed ip and still stops the scan, leaving the
                    // port at 0.
                    currentPort = Integer.parseInt(splits[1]);
                } catch (NumberFormatException e) {
                    LogUtil.info("IM_IM", e.toString());
                    currentPort = 0;
                }
                break;
            }
        }
    }

    public boolean isEmpty() {
        return CollectionUtil.isEmpty(ipAndPorts);
    }

    public boolean isValid() {
        // With three entries, indexes 0 to 2 are valid; a null or empty list is never valid.
        return !isEmpty() && ipAndPorts.size() - 1 >= index;
    }
}
