/*
 * Stateless vector math on float arrays. Cross and dot read only the first three elements, while
 * sum, norm and normalize walk the whole array, and normalize builds on norm.
 */
package at.telvivex.friseur.friseurapp.util;

public class SensorFilter {

    private SensorFilter(){}

    public static float sum(float[] array){
        float retval = 0;
        for (int i = 0; i< array.length; i++){
            retval += array[i];
        }
        return retval;
    }

    public static float[] cross(float[] arrayA, float[] arrayB){
        // The result always has length 3; an input shorter than 3 throws
        // ArrayIndexOutOfBoundsException.
        float retArray[] = new float[3];

        retArray[0] = arrayA[1]*arrayB[2] - arrayA[2]*arrayB[1];
        retArray[1] = arrayA[2]*arrayB[0] - arrayA[0]*arrayB[2];
        retArray[2] = arrayA[0]*arrayB[1] - arrayA[1]*arrayB[0];

        return retArray;
    }

    public static float norm (float[] array){
        float retval = 0;
        for (int i = 0; i< array.length; i++){
            retval += array[i]*array[i];
        }

        return (float) Math.sqrt(retval);
    }

    public static float dot (float[] a, float[] b){
        return a[0]*b[0] + a[1]*b[1] + a[2]*b[2];
    }

    public static float[] normalize(float[] a){
        float[] retval = new float[a.length];

        float norm = norm(a);
        for (int i = 0; i < a.length; i++){
            // For example, {3,4} has norm 5 and gives {0.6,0.8}. A zero vector has norm 0, so each
            // element becomes NaN from 0/0.
            retval[i] = a[i] / norm;
        }
        return retval;
    }

}
