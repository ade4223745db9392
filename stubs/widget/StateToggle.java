package widget;

/**
 * Stands in for the outside type R8 merged into app.home.listeners.MultiActionRunnable's last
 * kind, which that runnable switches off as setActive(false). Nothing in the tree makes one; only
 * the called member is declared.
 */
public interface StateToggle {
    void setActive(boolean active);
}
