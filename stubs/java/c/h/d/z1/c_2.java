// Stand-in for the IronSource SDK's error: its message.
package c.h.d.z1;

public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
