/*
 * Starts the program by creating the calculator window.
 */
package Calculator;

//main

public class WindowForm {

	public static void main(String[] args) {
		new CalculatorForm();

	}


}
