/*
 * Extends AnimationSpec with a way to build a vectorized state from a converter.
 */
package animation;

public interface AnimationSpecFactory extends AnimationSpec {

    public abstract VectorizedAnimationState vectorize(TwoWayConverter converter);

}
