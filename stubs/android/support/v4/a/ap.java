// Stand-in for the support library's other fragment pager adapter: it works as am does.
package android.support.v4.a;

public abstract class ap extends am {
    public ap(aa manager) {
        super(manager);
    }
}
