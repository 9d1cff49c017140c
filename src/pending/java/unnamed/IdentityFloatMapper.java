package unnamed;

/**
 * Returns its input unchanged, including NaN and infinities.
 */
public final class IdentityFloatMapper implements FloatMapper {
    @Override
    public final float apply(float f) {
        return f;
    }
}
