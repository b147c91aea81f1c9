// thin hand-on to io.reactivex.BackpressureStrategy (same constant names)
package e.a;

public enum a_2 {
    BUFFER
}
