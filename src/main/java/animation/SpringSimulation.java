/*
 * Gives a closed-form damped spring: updateValues takes a position, a velocity and an elapsed time
 * and returns the new position and velocity toward finalPosition, packed into a long by
 * VisibilityThresholds.packFloats. Stiffness is stored as its square root, the angular frequency,
 * and starts at 50 with a damping ratio of 1. Coefficients that depend on ratio and frequency are
 * computed lazily on the first update. They stay cached until setDampingRatio or setStiffness
 * clears the initialized flag.
 */
package animation;

public final class SpringSimulation {

    private boolean initialized;
    private float dampingRatio;
    private float finalPosition;
    private double angularFrequency;
    /**
     * Used only when the ratio is below 1: angular frequency times sqrt(1 - ratio squared).
     */
    private double dampedCoeff;
    /**
     * coeffA and coeffB are -ratio*frequency plus and minus frequency*sqrt(ratio squared - 1).
     * They are used only when the ratio exceeds 1.
     */
    private double coeffA;
    private double coeffB;

    public SpringSimulation(final float finalPosition) {
        super();
        this.finalPosition = finalPosition;
        this.angularFrequency = Math.sqrt(50.0);
        this.dampingRatio = 1.0f;
    }

    private final void computeCoefficients() {
        if (this.initialized) {
            return;
        }
        // A finalPosition equal to Float.MAX_VALUE counts as unset, and the method throws
        // IllegalStateException.
        if (!(this.finalPosition == VisibilityThresholds.getThreshold())) {
            float ratio = this.dampingRatio;
            double ratioSquared = ratio * (double) ratio;
            if (ratio > 1.0f) {
                double frequency = this.angularFrequency;
                this.coeffA = ((double) (-ratio) * frequency) + (frequency * Math.sqrt(ratioSquared - (double) 1));
                this.coeffB = (((double) (-this.dampingRatio)) * this.angularFrequency) - (this.angularFrequency * Math.sqrt(ratioSquared - (double) 1));
            } else if (ratio >= 0.0f && ratio < 1.0f) {
                this.dampedCoeff = this.angularFrequency * Math.sqrt(1.0 - ratioSquared);
            }
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
    }

    public final float getDampingRatio() {
        return this.dampingRatio;
    }

    public final float getStiffness() {
        return (float) (this.angularFrequency * this.angularFrequency);
    }

    public final void setDampingRatio(final float dampingRatio) {
        if (dampingRatio >= 0.0f) {
            this.dampingRatio = dampingRatio;
            this.initialized = false;
            return;
        }
        throw new IllegalArgumentException("Damping ratio must be non-negative");
    }

    /**
     * Does not clear initialized, because the coefficients depend only on ratio and frequency, not
     * on final position.
     */
    public final void setFinalPosition(final float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public final void setStiffness(final float stiffness) {
        if (stiffness > 0.0f) {
            // For example, stiffness 50 gives an angular frequency of about 7.07, and getStiffness
            // squares it back to 50.
            this.angularFrequency = Math.sqrt((double) stiffness);
            this.initialized = false;
            return;
        }
        throw new IllegalArgumentException("Spring stiffness constant must be positive.");
    }

    public final long updateValues(float position, float velocity, long timeMillis) {
        double newPosition;
        double newVelocity;
        this.computeCoefficients();
        // Works with displacement from the rest point. finalPosition is added back to the result
        // at the end.
        float displacement = position - this.finalPosition;
        // Converts milliseconds to seconds, e.g. 16 ms becomes 0.016.
        double t = ((double) timeMillis) / 1000.0;
        float ratio = this.dampingRatio;
        if (ratio > 1.0f) {
            double x = displacement;
            double v = velocity;
            double termB = x - (this.coeffB * x - v) / (this.coeffB - this.coeffA);
            double termA = (x * this.coeffB - v) / (this.coeffB - this.coeffA);
            newPosition = Math.exp(this.coeffB * t) * termB + Math.exp(this.coeffA * t) * termA;
            newVelocity = termB * this.coeffB * Math.exp(this.coeffB * t) + termA * this.coeffA * Math.exp(this.coeffA * t);
        } else if (ratio == 1.0f) {
            double frequency = this.angularFrequency;
            double x = displacement;
            double slope = velocity + frequency * x;
            double linear = x + slope * t;
            newPosition = Math.exp(-frequency * t) * linear;
            newVelocity = linear * Math.exp(-this.angularFrequency * t) * -this.angularFrequency + slope * Math.exp(-this.angularFrequency * t);
        } else {
            double inverse = 1 / this.dampedCoeff;
            double frequency = this.angularFrequency;
            double x = displacement;
            double sinCoeff = inverse * (ratio * frequency * x + velocity);
            newPosition = Math.exp(-ratio * frequency * t) * (Math.cos(this.dampedCoeff * t) * x + Math.sin(this.dampedCoeff * t) * sinCoeff);
            double decay = Math.exp(-this.dampingRatio * this.angularFrequency * t);
            newVelocity = -this.angularFrequency * newPosition * this.dampingRatio + decay * (-this.dampedCoeff * x * Math.sin(this.dampedCoeff * t) + sinCoeff * this.dampedCoeff * Math.cos(this.dampedCoeff * t));
        }
        // The position is returned in absolute terms. Both values are narrowed to float before
        // packing.
        return VisibilityThresholds.packFloats((float) (this.finalPosition + newPosition), (float) newVelocity);
    }
}
