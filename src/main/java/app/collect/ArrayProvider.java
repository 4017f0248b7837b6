/*
 * Interface that exposes a primary and a secondary mapper array, plus a static helper that returns
 * the one shared empty array whatever provider it is given.
 */
package app.collect;

import app.mapping.ExtendedValueMapper;

public interface ArrayProvider extends ExtendedValueMapper {

    public ExtendedValueMapper[] getPrimaryArray();
    public ExtendedValueMapper[] getSecondaryArray();

    abstract class Defaults{

        public static ExtendedValueMapper[] emptyArray(ArrayProvider provider){
            return EmptyArrays.EMPTY ;
        }

}
}
