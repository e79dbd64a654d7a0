/*
 * Holds one labelled point, a string X with a float Y, readable through the public fields or
 * through the accessors.
 */
package com.talvalix.healthyexercise.bean;

public class WeatherItem {
    public String X;
    public float Y;

    public WeatherItem(String x, float y) {
        this.X = x;
        this.Y = y;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        this.X = x;
    }

    public float getY() {
        return Y;
    }

    public void setY(float y) {
        this.Y = y;
    }
}
