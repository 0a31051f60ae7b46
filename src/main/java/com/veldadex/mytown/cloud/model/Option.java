/*
 * Pairs a label with a value and carries a bindable selected flag. setSelected notifies
 * BR.selected so bound views refresh. equals and hashCode ignore selected, so an option keeps its
 * equality and hash while it is toggled.
 */
package com.veldadex.mytown.cloud.model;

import androidx.databinding.BaseObservable;
import com.dorlelia.mytown.BR;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;

@Getter
public class Option extends BaseObservable implements Serializable {
    String label;
    String value;
    boolean selected;

    public Option(String label, String value){
        this.label = label;
        this.value = value;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }

        if(!(obj instanceof Option)){
            return false;
        }

        Option tgt = (Option)obj;
        return Objects.equals(label, tgt.label) && Objects.equals(value, tgt.value);
    }

    @Override
    public int hashCode(){
        return Objects.hash(label, value);
    }
}
