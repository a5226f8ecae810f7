/*
 * Records when a task starts, then at its end writes a plain-text report of the selected metrics
 * to ELR/<task>-<user>.elr. Both methods take the same flag array, where a 1 at an index turns a
 * metric on. iniMetricas must run first, because it resets the collision counter and sets the
 * start date and hour that the report prints. arquivoFinal also has the scene's saver write the
 * program, point and object files under the same base name. It then reads the clock, the program
 * and point windows and the scene objects to fill each section, and position, orientation and
 * completion share one scanner over strings of name-then-values entries.
 */
package ELearning;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import garmelia.CenaX3D;
import garmelia.JanelaObjetos;
import garmelia.JanelaPrograma;

public class Metricas {
	
	public Tarefa tarefa; //referencia da tarefa
	public String dt, hr; //data e hora de início da tarefa
	Cronometro cron;
	
public Metricas(Tarefa tarefa){
	this.tarefa = tarefa;
}

/**
 * Only indexes 6 and 8 matter here. Index 6 zeroes cena.contacolisao, so the count that
 * arquivoFinal reports covers only this task.
 */
public void iniMetricas(int[] metricas, CenaX3D cena){
		if(metricas[6]==1){
			System.out.println("Número de colisões durante o desenvolvimento da solução");	
			cena.contacolisao = 0;
		}
		if(metricas[8]==1){
			System.out.println("Dificuldade de visualização");
		}
		Date data= new Date();
		SimpleDateFormat formatador= new SimpleDateFormat("dd/MM/yyyy");
		dt=""+formatador.format(data);
		// These Date getters give unpadded fields, so 9:05:03 is stored as "9:5:3".
		hr=""+data.getHours()+":"+data.getMinutes()+":"+data.getSeconds();
}

//Grava no arquivo os dados colhidos 
public void arquivoFinal(int[] metricas, CenaX3D cena, String nome, String descri, String posi, String ori, String deit, String fposi, String fori, String nomeUsuario){
		// The path is relative to the working directory. If ELR cannot be opened or a write
		// fails, a dialog says so. The file is closed however the writing ends.
		File f= new File("ELR/"+nome+"-"+nomeUsuario+".elr");
		try(FileOutputStream arq=new FileOutputStream(f);
			DataOutputStream entrada=new DataOutputStream(arq)){
			
			// writeBytes emits only the low byte of each char, so accented letters come out as
			// single Latin-1 bytes.
			entrada.writeBytes("Nome da tarefa: " + nome + "\n\n");
			entrada.writeBytes("Descrição: " + descri + "\n");
			entrada.writeBytes("Data: " + dt + "\n\n");
			entrada.writeBytes("Nome do aluno: " + nomeUsuario + "\n\n");
			entrada.writeBytes("Hora de início: " +  hr + "\n\n");
			
			// These three saves run before any metric is written, each under the base name
			// nome-nomeUsuario that the file list at the end of the report repeats.
			cena.jp.getsalvaArquivo().salvaPrograma(new JTextField(nome+"-"+nomeUsuario));
			cena.jp.getsalvaArquivo().salvaPontos(new JTextField(nome+"-"+nomeUsuario));
			cena.jp.getsalvaArquivo().salvaObjetos(new JTextField(nome+"-"+nomeUsuario));
			
			// Writes whatever tempo() returns at the moment the report is written.
			if(metricas[0]==1){
				entrada.writeBytes("Tempo para desenvolver: " + tarefa.cronometro.tempo() + "\n\n");
			}
			
			if(metricas[1]==1){
				if(cena.jp.getJanelaProg()!=null){
			    	  Date data2= new Date();
					  // The program runs here, in the middle of report writing, so any change it
					  // makes to the scene is already in place when the later position,
					  // orientation and collision sections read it.
					  cena.jp.getJanelaProg().executarPrograma();
					  Date data3= new Date();
					  // Elapsed milliseconds are divided by 1000 as longs, so 2750 ms is written
					  // as 2 seg.
					  entrada.writeBytes("Tempo para execução da tarefa: " + (data3.getTime()-data2.getTime())/1000 + " seg" + "\n\n");
				 }
				 else{
					 entrada.writeBytes("Tempo para execução da tarefa: - " + "\n\n");
				 }	
			}
			
			if(metricas[2]==1){
				if(cena.jp.getJanelaProg().getTxtProgSave()!=null){
					entrada.writeBytes("Caminho percorrido pelo robô: " + cena.jp.getJanelaProg().getTxtProgSave().getText() + "\n\n");
				}
				else{
					entrada.writeBytes("Caminho percorrido pelo robô: -" + "\n\n");
				}
			}
			
			if(metricas[3]==1){
				// numPonto is read only when the point window exists; otherwise 0 is written.
				if(cena.jp.getJanelaPonto()!=null){
					entrada.writeBytes("Número de pontos: " + cena.jp.getJanelaPonto().numPonto + "\n\n");
				}
				else{
					entrada.writeBytes("Número de pontos: 0" + "\n\n");
				}
			}
			
			// posi holds space-separated entries of the form name.x,y,z. Scanning starts at index
			// 1, so the first character never becomes part of a name. Characters gather in parte
			// until the first '.', which ends the name. The value fields are then read by
			// delimiter, so their own decimal points do not split them.
			if(metricas[4]==1){				
				int cont=1, i;
		        String valor="", parte="";
				double x=0.0, y=0.0, z1=0.0;
				entrada.writeBytes("Precisão no posicionamento:");
		        while(cont+1<posi.length()){
		        	parte=parte+posi.substring(cont, cont+1);
		        	if(posi.substring(cont, cont+1).equals(".")){
		        		parte=parte.substring(0, parte.length()-1);
		        		// Only the first object whose name matches is measured. Setting i to the
		        		// object count after a match ends this loop.
		        		for(cont=cont+1, i=0; i<cena.jp.getJanelaObj().getNObjetos(); i++){
		        			if(cena.partManager.getListaNomesObj()[i].equals(parte)){
		        				while(!posi.substring(cont, cont+1).equals(",")){
				        			valor=valor+posi.substring(cont, cont+1);
				        			cont++;
				        		}
		        				// Each written figure is the posi value minus the object's centre
		        				// scaled by 640, with y shifted by 0.48 before scaling. A value
		        				// that is not a number throws NumberFormatException, which neither
		        				// catch below handles.
		        				entrada.writeBytes(" "+parte+"(x="+(Double.parseDouble(valor)-(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[0]*640)));
		        				x=Double.parseDouble(valor)-(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[0]*640);
		        				valor="";
		        				for(cont=cont+1; !posi.substring(cont, cont+1).equals(","); cont++){
		        					valor=valor+posi.substring(cont, cont+1);
		        	        	}
		        				entrada.writeBytes(",y="+(Double.parseDouble(valor)-((cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[1]+0.48)*640)));
		        				y=Double.parseDouble(valor)-((cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[1]+0.48)*640);
		        				valor="";
		        				cont=cont+1;
		        				// z runs to the next space, or stops one character short of the
		        				// end of the string.
		        				while(!posi.substring(cont, cont+1).equals(" ")){
		        					valor=valor+posi.substring(cont, cont+1);
		        					cont++;
		        					if(cont+1>=posi.length()){
				    					break;
				    				}
		        	        	}
		        				entrada.writeBytes(",z="+(Double.parseDouble(valor)-(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[2]*640)));
		        				z1=Double.parseDouble(valor)-(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[2])*640;		        				
		        				System.out.println("x: "+x+" y: "+y+" z: "+z1+" t: "+ (x*x+y*y+z1*z1)+" m: "+Math.sqrt(x*x+y*y+z1*z1));
		        				// Worked example: x 330 against a centre of 0.5 gives 330 − 320 =
		        				// 10, and with y and z differences of 0 the distance is 10.00.
		        				// String.format uses the default locale, so the decimal separator
		        				// may be a comma.
		        				entrada.writeBytes(",distancia= "+String.format("%.2f", Math.sqrt(x*x+y*y+z1*z1))+")" + " ");
		        				valor="";
		        				i=cena.jp.getJanelaObj().getNObjetos();
		        			}
		        		}
		        		parte="";
		        	}
		        	cont++;
		        }
		        entrada.writeBytes("\n\n");
			}
			
			if(metricas[5]==1){				
				int cont=1, i;
		        String valor="", parte="";
				entrada.writeBytes("Orientação dos objetos:");
		        // ori uses the same "name." prefix, followed by a single angle that runs to the
		        // next space.
		        while(cont+1<ori.length()){
		        	parte=parte+ori.substring(cont, cont+1);
		        	if(ori.substring(cont, cont+1).equals(".")){
		        		parte=parte.substring(0, parte.length()-1);
		        		for(cont=cont+1, i=0; i<cena.jp.getJanelaObj().getNObjetos(); i++){
		        			if(cena.partManager.getListaNomesObj()[i].equals(parte)){
		        				while(!ori.substring(cont, cont+1).equals(" ")){
				        			valor=valor+ori.substring(cont, cont+1);
				        			cont++;
				        			if(cont+1>=ori.length()){
				    					break;
				    				}
				        		}
		        				// A cylinder is measured only when getAnguloX() is exactly 1.57;
		        				// any other value writes 0.0 for it. Objects of types other than
		        				// these two write nothing.
		        				if(cena.partManager.getListaQuadrante().tipoComponente(i).equals("class Objetos.Cilindro")){
		        					if(cena.partManager.getListaQuadrante().getComponenteCilindro(i).getAnguloX()==1.57){
		        						// Worked reduction: getAnguloY() 2.0 gives 114.65, and one
		        						// subtraction of 90 leaves 24.65. The loops step by 90, so
		        						// the result ends up within [-90, 90].
		        						double y=cena.partManager.getListaQuadrante().getComponenteCilindro(i).getAnguloY()*57.32484;
		        						// reduz o angulo ao intervalo [-90, 90]
		        						while(y>90){
		        							y=y-90;
		        						}
		        						while(y<-90){
		        							y=y+90;
		        						}
		        						entrada.writeBytes(" " + parte + "=" +(Double.parseDouble(valor)-y)+" ");
		        					}
		        					else{
		        						entrada.writeBytes(" " + parte + "=0.0" + " ");
		        					}
		        				}
		        				if(cena.partManager.getListaQuadrante().tipoComponente(i).equals("class Objetos.Paralelepipedo")){
		        					double y=cena.partManager.getListaQuadrante().getComponenteParalelepipedo(i).getAngulo()*57.32484;
		        					while(y>90){
		        						y=y-90;
		        					}
		        					while(y<-90){
		        						y=y+90;
		        					}
		        					entrada.writeBytes(" " + parte + "=" + (Double.parseDouble(valor)-y) + " ");
		        				}
		        				valor="";
		        				i=cena.jp.getJanelaObj().getNObjetos();
		        			}
		        		}
		        		parte="";
		        	}
		        	cont++;
		        }
				entrada.writeBytes("\n\n");
			}
			
			if(metricas[6]==1){
				entrada.writeBytes("Número de colisões: " + cena.contacolisao + "\n\n");
			}
			
			// Prints the same saved program text as the path section.
			if(metricas[7]==1){
				if(cena.jp.getJanelaProg().getTxtProgSave()!=null){
					entrada.writeBytes("Economia de movimentos: " + cena.jp.getJanelaProg().getTxtProgSave().getText() + "\n\n");
				}
				else{
					entrada.writeBytes("Economia de movimentos: -" + "\n\n");
				}
			}
			
			if(metricas[8]==1){
				entrada.writeBytes("Dificuldade de visualização" + "\n\n");
			}
			
			if(metricas[9]==1){
			}
			
			if(metricas[10]==1){
				entrada.writeBytes("Conclusão da tarefa:");
				
				// termino starts at 1 and can only drop to 0. The task therefore counts as
				// concluded when no matched object falls outside tolerance, including when no name
				// matches at all.
				int cont=1, i, termino=1;
		        String valor="", parte="";
				
		        while(cont+1<posi.length()){
		        	parte=parte+posi.substring(cont, cont+1);
		        	if(posi.substring(cont, cont+1).equals(".")){
		        		parte=parte.substring(0, parte.length()-1);
		        		for(cont=cont+1, i=0; i<cena.jp.getJanelaObj().getNObjetos(); i++){
		        			if(cena.partManager.getListaNomesObj()[i].equals(parte)){
		        				while(!posi.substring(cont, cont+1).equals(",")){
				        			valor=valor+posi.substring(cont, cont+1);
				        			cont++;
				        		}
		        				// fposi is a tolerance applied to each axis separately: the check
		        				// passes only when the posi value lies strictly within fposi of
		        				// the scaled centre. With fposi 5, x 330 and centre 320, 330 − 5 =
		        				// 325 is not below 320, so termino becomes 0.
		        				if(!(Double.parseDouble(valor)+Double.parseDouble(fposi)>(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[0]*640)) ||
		        						!(Double.parseDouble(valor)-Double.parseDouble(fposi)<(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[0]*640))){
		        					termino=0;
		        				}
		        				valor="";
		        				for(cont=cont+1; !posi.substring(cont, cont+1).equals(","); cont++){
		        					valor=valor+posi.substring(cont, cont+1);
		        	        	}
		        				if(!(Double.parseDouble(valor)+Double.parseDouble(fposi)>((cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[1]+0.48)*640)) ||
		        						!(Double.parseDouble(valor)-Double.parseDouble(fposi)<((cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[1]+0.48)*640))){
		        					termino=0;
		        				}
		        				valor="";
		        				cont=cont+1;
		        				while(!posi.substring(cont, cont+1).equals(" ")){
		        					valor=valor+posi.substring(cont, cont+1);
		        					cont++;
		        					if(cont+1>=posi.length()){
				    					break;
				    				}
		        	        	}
		        				if(!(Double.parseDouble(valor)+Double.parseDouble(fposi)>(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[2]*640)) ||
		        						!(Double.parseDouble(valor)-Double.parseDouble(fposi)<(cena.partManager.getListaQuadrante().getObbTreePos(i).getRoot().getCentro()[2]*640))){
		        					termino=0;
		        				}
		        				valor="";
		        				i=cena.jp.getJanelaObj().getNObjetos();
		        			}
		        		}
		        		parte="";
		        	}
		        	cont++;
		        }	
		        
		        cont=1; parte=""; valor="";
		        // The orientation pass restarts the scanner on ori with cleared buffers. termino
		        // carries over, so either pass can mark the task incomplete.
		        while(cont+1<ori.length()){
		        	parte=parte+ori.substring(cont, cont+1);
		        	if(ori.substring(cont, cont+1).equals(".")){
		        		parte=parte.substring(0, parte.length()-1);
		        		for(cont=cont+1, i=0; i<cena.jp.getJanelaObj().getNObjetos(); i++){
		        			if(cena.partManager.getListaNomesObj()[i].equals(parte)){
		        				while(!ori.substring(cont, cont+1).equals(" ")){
				        			valor=valor+ori.substring(cont, cont+1);
				        			cont++;
				        			if(cont+1>=ori.length()){
				    					break;
				    				}
				        		}
		        				if(cena.partManager.getListaQuadrante().tipoComponente(i).equals("class Objetos.Cilindro")){
		        					double y=cena.partManager.getListaQuadrante().getComponenteCilindro(i).getAnguloY()*57.32484;
		        					while(y>90){
		        						y=y-90;
		        					}
		        					while(y<-90){
		        						y=y+90;
		        					}
		        					// Same strict test for angles, with fori as the tolerance
		        					// against the reduced angle.
		        					if(!(Double.parseDouble(valor)+Double.parseDouble(fori)>y) ||
		        							!(Double.parseDouble(valor)-Double.parseDouble(fori)<y)){
		        						// As in the report, only a lying cylinder (getAnguloX()
		        						// exactly 1.57) is marked incomplete by orientation.
		        						if(cena.partManager.getListaQuadrante().getComponenteCilindro(i).getAnguloX()==1.57){
		        							termino=0;
		        						}
		        					}
		        				}	
		        				if(cena.partManager.getListaQuadrante().tipoComponente(i).equals("class Objetos.Paralelepipedo")){
		        					double y=cena.partManager.getListaQuadrante().getComponenteParalelepipedo(i).getAngulo()*57.32484;
		        					while(y>90){
		        						y=y-90;
		        					}
		        					while(y<-90){
		        						y=y+90;
		        					}
		        					if(!(Double.parseDouble(valor)+Double.parseDouble(fori)>y) ||
		        							!(Double.parseDouble(valor)-Double.parseDouble(fori)<y)){
		        						termino=0;
		        					}
		        				}	
		        				valor="";
		        				i=cena.jp.getJanelaObj().getNObjetos();
		        			}
		        		}
		        		parte="";
		        	}
		        	cont++;
		        }	
		        
		        if(termino==1){
		        	entrada.writeBytes(" Tarefa concluida" + "\n\n");
		        }
		        
		        if(termino==0){
		        	entrada.writeBytes(" Tarefa não concluida" + "\n\n");
		        }
		        
			}
			
			if(metricas[11]==1){
				// The mouse count is derived as total clicks minus keyboard manipulations, so 12
				// and 5 give 7.
				entrada.writeBytes("Número de manipulações: " + cena.NManipulacoesClick + " Teclado= " + cena.NManipulacoesTeclado + " Mouse= " + (cena.NManipulacoesClick-cena.NManipulacoesTeclado) + "\n\n");
			}
			
			if(metricas[12]==1){
				// Fixed-object attempts are NPreencaoOF minus NPreencaoOM, while the total is
				// printed from NPreencaoO on its own.
				entrada.writeBytes("Número de tentativas de preensão: " + cena.NPreencaoO + " Objetos fixos= " + (cena.NPreencaoOF-cena.NPreencaoOM) + " Objetos moveis= " + cena.NPreencaoOM + "\n\n");
			}
			
			    // The .x3d name is always listed. The .pnt and .prj names are listed only when
			    // their windows exist.
			    entrada.writeBytes("Nome do arquivo de objetos gerados: " + nome +"-"+ nomeUsuario + ".x3d" + "\n\n");
		    
			    if(cena.jp.getJanelaPonto()!=null){
			    	entrada.writeBytes("Nome do arquivo de pontos gerados: " + nome +"-"+ nomeUsuario + ".pnt" + "\n\n");
			    }
			    else{
			    	entrada.writeBytes("Nome do arquivo de pontos gerados: -" + "\n\n");
			    }
			    
			    if(cena.jp.getJanelaProg()!=null){
			    	entrada.writeBytes("Nome do arquivo de programa gerado: " + nome +"-"+ nomeUsuario + ".prj" + "\n\n");
			    }
			    else{
			    	entrada.writeBytes("Nome do arquivo de programa gerado: -" + "\n\n");
			    }
			
			}catch(FileNotFoundException e1){
				// This branch handles a file that cannot be created or opened, for example when
				// the ELR directory does not exist. The value 0 is JOptionPane.ERROR_MESSAGE.
				JOptionPane.showMessageDialog(null, "Não foi possivel estabelece o arquivo físico", "Erro", 0);
			}catch(IOException e2){
				JOptionPane.showMessageDialog(null, "Não foi associa o arquivo lógico ao arquivo físico", "Erro", 0);
			}
	}

}
