/*
 * Base for pairs that act as Map.Entry, with left as key and right as value. Subclasses supply
 * only the two getters; equality and hashing follow the Map.Entry contract, so a pair equals any
 * entry with equal key and value, and ordering compares left first, then right.
 */
package pair;

import org.apache.commons.lang3.builder.CompareToBuilder;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractPair<L, R> implements Map.Entry<L, R>, Comparable<AbstractPair<L, R>>, Serializable {

    public abstract L getLeft();

    public abstract R getRight();

    @Override
    public final L getKey() {
        return getLeft();
    }

    @Override
    public R getValue() {
        return getRight();
    }

    @Override
    public int compareTo(final AbstractPair<L, R> other) {
        return new CompareToBuilder().append(getLeft(), other.getLeft())
                .append(getRight(), other.getRight()).toComparison();
    }


    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) obj;
            return Objects.equals(getKey(), other.getKey()) &&
                    Objects.equals(getValue(), other.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR of key and value hashes with null as 0, as Map.Entry requires; so (a,b) and (b,a)
        // hash alike.
        return (getKey() == null ? 0 : getKey().hashCode()) ^
                (getValue() == null ? 0 : getValue().hashCode());
    }


    @Override
    public String toString() {
        return "(" + getLeft() + "," + getRight() + ')';
    }


}
