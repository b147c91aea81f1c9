// thin hand-on to moxy.viewstate.strategy.AddToEndStrategy
package b.a.a.o.d;

public class a_2 extends moxy.viewstate.strategy.AddToEndStrategy {
}
