// Stand-in for android.arch.lifecycle (1.1.x is not served): only what support-fragment 28 calls.
package android.arch.lifecycle;

public abstract class LiveData<T> {
    private T value;

    public void removeObserver(Observer<? super T> observer) {
        // Nothing here registers observers, so there is none to remove.
    }

    protected void setValue(T value) {
        this.value = value;
    }
}
