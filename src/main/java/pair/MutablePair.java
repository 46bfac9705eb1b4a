/*
 * Pair whose left and right can be changed directly or through setters.
 */
package pair;

public class MutablePair<L, R> extends AbstractPair<L, R> {

    public L left;
    public R right;

    @Override
    public L getLeft() {
        return left;
    }

    @Override
    public R getRight() {
        return right;
    }

    public void setLeft(final L left) {
        this.left = left;
    }

    public void setRight(final R right) {
        this.right = right;
    }

    @Override
    public R setValue(final R value) {
        // Returns the previous right value: setValue("b") on (1,"a") returns "a".
        final R result = getRight();
        setRight(value);
        return result;
    }
}
