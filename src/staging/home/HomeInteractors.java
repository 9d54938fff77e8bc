package home;

// Signature-only placeholder until the class is written.
public class HomeInteractors {
    public HomeInteractors(Object... args) {
    }
    public homecache.HomeCacheInteractors homeCacheInteractors;
    public com.a2a.wallet.interactors.use_case.home.use_case.GetDashboard getDashboard;
    public com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions getTransactions;
    public com.a2a.wallet.interactors.use_case.home.use_case.GetNotifications getNotifications;
    public com.a2a.wallet.interactors.use_case.home.use_case.UpdateNotification updateNotification;
}
