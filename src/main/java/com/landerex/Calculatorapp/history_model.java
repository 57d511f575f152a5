package com.landerex.Calculatorapp;

/**
 * One history row: the date, the evaluated expression and its result.
 */
public class history_model {
    private String date;
    private String operation;
    private String result;

    public history_model(String date, String operation, String result) {
        this.date = date;
        this.operation = operation;
        this.result = result;
    }

    public String getDate() {
        return date;
    }

    public String getOperation() {
        return operation;
    }

    public String getResult() {
        return result;
    }
}
