package app.markup2;

public abstract class Padding {
    public static int blockSize = 4;

    // Distance from currentLength to the next multiple of four.
    public static int paddingFor(int currentLength) {
        // Returns 1 to 4 for non-negative input, never 0: 6 gives 2, 8 gives 4.
        return 4 - (currentLength % 4);
    }
}
