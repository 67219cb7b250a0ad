// Stand-in for cn.aigestudio.datepicker (cons.DPMode): the picker's selection mode.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
