// Stand-in for the AdColony SDK's banner size, in dp.
package c.a.a;

public class e_2 {
    public static final e_2 a = new e_2(320, 50);
    final int width, height;

    private e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
