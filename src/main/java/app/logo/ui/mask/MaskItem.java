/*
 * Holds a mask's drawable resource id and a name that neither constructor sets.
 */
package app.logo.ui.mask;

public class MaskItem {
    public int resId;
    public String name;

    public MaskItem(){

    }
    public MaskItem(int res){
        this.resId = res;
    }
}
