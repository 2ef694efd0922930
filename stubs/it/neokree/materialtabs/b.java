// Stand-in for the MaterialTabs tab listener: a(tab) selected, b(tab) reselected, c(tab) unselected.
package it.neokree.materialtabs;

public interface b {
    void a(a tab);

    void b(a tab);

    void c(a tab);
}
