package u;

import com.a2a.wallet.data_source.bill.cache.BillCache;

import java.util.LinkedHashMap;

/**
 * Two roles under one name: a map being filled (r), sized for the number of entries expected, and
 * the source of the saved bills.
 */
public final class a_2 {
    public final Object r;
    public final BillCache billCache;

    public a_2(int expectedSize) {
        this.r = new LinkedHashMap<>(expectedSize * 4 / 3 + 1);
        this.billCache = null;
    }

    public a_2(BillCache billCache) {
        this.r = null;
        this.billCache = billCache;
    }
}
