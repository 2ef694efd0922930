// Stand-in for the support library's page change listener: a(position) hears the page now shown.
package android.support.v4.view;

public class db {
    public void a(int position) {
    }
}
