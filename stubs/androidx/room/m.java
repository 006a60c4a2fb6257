package androidx.room;

/** Stands in for Room's multi-instance invalidation client under its shrunk name m (Room is not in this build): on connecting it registers its callback g under name a with the service f, keeps the client id d and adds its observer e to the tracker b. */
public class m {
    public Service f;
    public Object g;
    public String a;
    public int d;
    public Tracker b;
    public Object e;

    /** The invalidation service; z3 registers a callback and answers its client id. */
    public interface Service {
        int z3(Object callback, String name) throws android.os.RemoteException;
    }

    /** The invalidation tracker; a adds an observer. */
    public interface Tracker {
        void a(Object observer) throws android.os.RemoteException;
    }
}
