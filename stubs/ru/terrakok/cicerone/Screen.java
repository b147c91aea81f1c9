// small working replacement for Cicerone's Screen: a place the router can open
package ru.terrakok.cicerone;

public abstract class Screen {
}
