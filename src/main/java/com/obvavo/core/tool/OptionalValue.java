/*
 * A mutable box around one object. Its equality, hash code and text form all come from the value
 * alone. Two boxes holding equal values are equal, and two empty boxes, whose value is null, are
 * also equal. toString prints "Optional[x]" for a value x, or "Optional.empty" for null.
 */
package com.obvavo.core.tool;

import java.util.Objects;

public final class OptionalValue {

    /**
     * Compares this value with the specified value for equality.
     * Returns {@code true} if both of the values are equal to each other.
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof OptionalValue)) {
        return false;
      }
      final OptionalValue that = (OptionalValue) obj;
      // Objects.equals treats two nulls as equal and never calls equals on a null value.
      return Objects.equals(this.value, that.value);
    }

    /**
     * Returns the hash code of this value.
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
      return Objects.hashCode(this.value);
    }

    /**
     * Returns a non-empty string representation of this object suitable for debugging.<br>
     *
     * @return The string representation of this instance.
     */
    @Override
    public String toString() {
      return this.value != null
              ? String.format("Optional[%s]", this.value)
              : "Optional.empty";
    }
  /**
   * The field is public and can change, so changing it while the box sits in a hash-based
   * collection changes its hash code and leaves the entry hard to find.
   */
  public Object value;
}
