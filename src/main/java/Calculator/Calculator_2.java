package Calculator;

import java.util.ArrayList;

public class Calculator_2 {

	public static String inputFromForm(String input) {
		// "x" from the multiply button becomes "*" so that caluratorMain recognises it.
		input=input.replaceAll("x","*");
		input=input.replaceAll("X","*");
		StringBuffer strB=new StringBuffer(input);

		// Spaces are put around every character that is not a digit or a dot, so "12+3" becomes
		// "12 + 3" before the split. The i+2 step skips the two spaces just inserted.
		for(int i=0;i<strB.length();i++){
			if (!Character.isDigit(strB.charAt(i)) && strB.charAt(i)!='.'){
				strB.insert(i+1, " ");
				strB.insert(i, " ");
				i=i+2;
			}
		}
		input=strB.toString();
		//사칙연산부호와 숫자를 고려하여 split()
		String[]inputArr=input.split(" ");

		//공백이 아닌 토큰만 리스트에 담음
		ArrayList<String> arrList =new ArrayList<String>();
		for(int i=0;i<inputArr.length;i++){
			if(inputArr[i].trim().length()!=0){
				arrList.add(inputArr[i].trim());
			}
		}
		
		// One bracket pair is reduced on each pass. Only the first closing bracket is used, and
		// the opening bracket nearest before it, so the innermost group is worked out first.
		while(arrList.contains("(")||arrList.contains(")")
		||arrList.contains("{")||arrList.contains("}")){
			int bracketStart=0;
			int bracketEnd=0;
			for(int i=0;i<arrList.size();i++){
				if("(".equals(arrList.get(i))||"{".equals(arrList.get(i))){
					bracketStart=i;
				}else if(")".equals(arrList.get(i))||"}".equals(arrList.get(i))){
					bracketEnd=i;
				}
				// The scan stops at the first closing bracket; an opening bracket after it is
				// never used.
				if(bracketEnd!=0) break;
			}
			// 닫는 괄호가 여는 괄호 뒤에 없으면 괄호 짝이 맞지 않음
			if(bracketEnd<=bracketStart){
				return "괄호의 열고 닫힘 부분을 확인하세요.";
			}
			try{
				arrList=removeBracket(arrList,bracketStart,bracketEnd);
			}catch(Exception e){
				System.out.println("removeBracket()에서 에러 : "+e);
				return "괄호의 열고 닫힘 부분을 확인하세요.";
			}
		}

		try{
			arrList=caluratorMain(arrList);
		}catch(Exception e){
			System.out.println("caluratorMain()에서 에러 : "+e);
			arrList.clear();
		}
		// 숫자 하나만 남아야 함; 숫자 뒤에 괄호가 바로 오면 "2(3)"처럼 토큰이 둘 이상 남음
		if(arrList.size()!=1){
			return "식을 제대로 입력하세요";
		}else{
			return arrList.get(0);
		}
		
	}
	
	//괄호부분 연산한 리스트로 반환하기
	static ArrayList removeBracket(ArrayList arrList,int start, int end) {
		ArrayList tmpArrList=new ArrayList();
		for(int i=start+1;i<end;i++){
			tmpArrList.add(arrList.get(i));
		}
		tmpArrList=caluratorMain(tmpArrList);

		// Goes from the end backward so that earlier indices stay valid; the group's first result
		// is stored where the opening bracket was, and any tokens left after it follow it.
		for(int i=end;i>=start;i--){
			if(i==start){
				arrList.set(i,tmpArrList.get(0));
			}else{
				arrList.remove(i);
			}
		}
		arrList.addAll(start+1,tmpArrList.subList(1,tmpArrList.size()));
		return arrList;
	}

	//사칙연산 수행
	static ArrayList caluratorMain(ArrayList arrList) {
		// Multiplication and division are done first, then addition and subtraction, each from
		// left to right. i-- rechecks the index because the list has shrunk by two.
		for(int i = 0;i < arrList.size();i++){
			if("*".equals(arrList.get(i))||"/".equals(arrList.get(i))){
				arrList=caluratorSub(arrList,i,i-1,i+1);
				i--;
			}
		}
		for(int i=0;i<arrList.size();i++){
			if("+".equals(arrList.get(i))||"-".equals(arrList.get(i))){
				arrList=caluratorSub(arrList,i,i-1,i+1);
				i--;
			}
		}
		return arrList;
	}

	static ArrayList caluratorSub(ArrayList arrList,int op,int prev,int next){
		double cal1=Double.parseDouble((String)arrList.get(prev));
		double cal2=Double.parseDouble((String)arrList.get(next));
		double result=0;
		if("*".equals(arrList.get(op))){
			result= cal1 * cal2;
		}else if("/".equals(arrList.get(op))){
			result= cal1 / cal2;
		}else if("+".equals(arrList.get(op))){
			result= cal1 + cal2;
		}else if("-".equals(arrList.get(op))){
			result= cal1 - cal2;
		}
		// For example, ["6","/","4"] becomes ["1.5"].
		arrList.set(prev,String.valueOf(result));
		arrList.remove(next);
		arrList.remove(op);
		return arrList;
	}
}
